/*
 * A plain RadioGroup with no added behaviour; only the constructor used when inflating from XML is
 * defined.
 */
package ap.gaod.com.gaolibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 出行方式的分段选择栏。
 */
public class SegmentedGroup extends RadioGroup {

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
