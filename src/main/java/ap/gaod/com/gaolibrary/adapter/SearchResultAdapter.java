package ap.gaod.com.gaolibrary.adapter;

/**
 * Declared by ListPoiActivity and ListPoiFragment, which never create or call it.
 */
public class SearchResultAdapter {
}
