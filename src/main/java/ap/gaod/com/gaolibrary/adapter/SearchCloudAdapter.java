/*
 * Binds a list of PoiYDetailBean rows to an inflated row layout, reusing rows through a ViewHolder
 * kept in each view's tag. Each row shows the name, address, distance with an "m" suffix and an
 * image loaded by Glide, and the name is grey when orgid is null or empty. Tapping the
 * nvia_layout_click area starts GaoDYActivity with that row's coordinates, address and title.
 * Tapping littlehome goes to the callback registered through Click. The adapter keeps the caller's
 * list reference, so callers change that list in place and then call notifyDataSetChanged.
 */
package ap.gaod.com.gaolibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ap.gaod.com.gaolibrary.GaoDYActivity;
import ap.gaod.com.gaolibrary.R;
import ap.gaod.com.gaolibrary.bean.PoiYDetailBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class SearchCloudAdapter extends BaseAdapter {

    /**
     * Same list object the caller passed in; getCount, getItem and the click handlers read it when
     * they run, so in-place changes show after notifyDataSetChanged.
     */
    private List<PoiYDetailBean> data;
    private Context context;
    private Intent intent = null;
    private int selectedPosition=0;
    private LinearLayout littlehome;

    private RelativeLayout nvia_layout_click;
    /**
     * Null until Click is called; littlehome taps are ignored until then.
     */
    private setClickItemImpl impl;
    class ViewHolder {
        RelativeLayout nvia_layout_click;
        LinearLayout littlehome;
        ImageView img;
        TextView textTitle;
        TextView textSubTitle;
        TextView distance;
    }


    public SearchCloudAdapter(Context context, List<PoiYDetailBean> data) {

        this.data = data;
        this.context = context;
    }

    public int getCount() {

        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when the list is refiltered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // A row is inflated only when the ListView has no recycled view; its holder goes into the
        // tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view__result_holder_result, parent,
                    false);
            viewHolder.nvia_layout_click=convertView.findViewById(R.id.nvia_layout_click);
            viewHolder.littlehome=convertView.findViewById(R.id.littlehome);
            viewHolder.textTitle = convertView.findViewById(R.id.name);
            viewHolder.textSubTitle = convertView.findViewById(R.id.text_title_sub);
            viewHolder.distance=convertView.findViewById(R.id.distance);
            viewHolder.img=convertView.findViewById(R.id.img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PoiYDetailBean  bean = data.get(position);
        viewHolder.textTitle.setText(bean.getName());
        // A null or empty orgid greys the title, the same test the fragment's spinner filter uses.
        if(data.get(position).getOrgid()==null||data.get(position).getOrgid().equals("")){
            viewHolder.textTitle.setTextColor(Color.GRAY);
        }else{
            viewHolder.textTitle.setTextColor(Color.BLACK);
        }
        viewHolder.textSubTitle.setText(bean.getAdress());
        // The stored distance string gets a suffix, so "350" is shown as "350m".
        viewHolder.distance.setText(bean.getDistance()+"m");
        Glide.with(context).load(bean.getImg()).into(viewHolder.img);

        // Listeners are set again on every bind so a recycled row reports its current position,
        // not the one it was built for.
        viewHolder.nvia_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, GaoDYActivity.class);
                // This flag lets startActivity work even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The row is read from data at click time, using the position captured in this
                // bind.
                intent.putExtra("latposit", data.get(position).getLatpoint());
                intent.putExtra("longposit", data.get(position).getLongpoint());
                intent.putExtra("address", data.get(position).getAdress());
                intent.putExtra("title", data.get(position).getName());
                context.startActivity(intent);

            }
        });

        viewHolder.littlehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if(impl!=null){
                  impl.impl(view,position);
              }
            }
        });

        return convertView;
    }
/**
 * The callback receives the tapped view and the row's position in the adapter's list.
 */
public interface setClickItemImpl{
        void impl(View view,int position);
}

    /**
     * Holds a single callback; a later call replaces it and null turns the taps off.
     */
    public  void Click(setClickItemImpl impl){
        this.impl=impl;
    }
}
