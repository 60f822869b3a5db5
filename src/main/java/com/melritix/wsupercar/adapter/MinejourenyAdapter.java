/*
 * Binds each entry of the inherited mDataList into a row showing title, reserve time, start and
 * end dates and addresses. The entry's status string drives two things: whether the detail view is
 * visible, and how a four-part track (start point, start line, end line, end point) is colored.
 * ListBaseAdapter holds the list and supplies the holder; this class only gives the layout id and
 * the per-row binding.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.ListBaseAdapter;
import com.melritix.wsupercar.base.SuperViewHolder;
import com.melritix.wsupercar.bean.MineJourenyBean;
import com.melritix.wsupercar.utils.TimeUtil;

public class MinejourenyAdapter extends ListBaseAdapter<MineJourenyBean.MyJourenyData> {
    /**
     * Kept so the status colors can be read from its resources during binding.
     */
    private Context context;


    public MinejourenyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        // Row layout whose ids onBindItemHolder looks up through holder.getView.
        return R.layout.adapter_mine_joureny;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        MineJourenyBean.MyJourenyData myJourenyData = mDataList.get(position);

        // A null entry leaves the row's views as they were last bound.
        if (myJourenyData != null) {
            TextView tv_mine_joureny_car_name = holder.getView(R.id.tv_mine_joureny_car_name);
            tv_mine_joureny_car_name.setText(myJourenyData.title);
            TextView tv_order_detail = holder.getView(R.id.tv_order_detail);
            TextView tv_order_point_start = holder.getView(R.id.tv_order_point_start);
            TextView tv_order_start_line = holder.getView(R.id.tv_order_start_line);
            TextView tv_order_end_line = holder.getView(R.id.tv_order_end_line);
            TextView tv_order_point_end = holder.getView(R.id.tv_order_point_end);
            String status = myJourenyData.status;
            // Only status "10" shows the detail view; every other status hides it.
            if (status.equals("10")) {
                tv_order_detail.setVisibility(View.VISIBLE);
            } else {
                tv_order_detail.setVisibility(View.GONE);
            }

            // Each listed case sets all four track pieces, so a recycled row is fully repainted.
            // Status values not listed leave the track as it was.
            switch (status) {
                // Statuses 10 and 20 paint the same track: each point keeps its own drawable and
                // both lines are white.
                case "10":
                    tv_order_point_start.setBackgroundResource(R.drawable.bg_order_point_start);
                    tv_order_start_line.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_order_end_line.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_order_point_end.setBackgroundResource(R.drawable.bg_order_point_end);
                    break;
                case "20":
                    tv_order_point_start.setBackgroundResource(R.drawable.bg_order_point_start);
                    tv_order_start_line.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_order_end_line.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_order_point_end.setBackgroundResource(R.drawable.bg_order_point_end);
                    break;
                // Status 30 colors the start line with text_color_ee6c04 and leaves the end line
                // white; status 35 below paints exactly the same pattern.
                case "30":
                    tv_order_point_start.setBackgroundResource(R.drawable.bg_order_point_start);
                    tv_order_start_line.setBackgroundColor(context.getResources().getColor(R.color.text_color_ee6c04));
                    tv_order_end_line.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_order_point_end.setBackgroundResource(R.drawable.bg_order_point_end);
                    break;
                // Status 40 colors both lines and gives the end point the start-point drawable, so
                // all four pieces share the start side's look.
                case "40":
                    tv_order_point_start.setBackgroundResource(R.drawable.bg_order_point_start);
                    tv_order_start_line.setBackgroundColor(context.getResources().getColor(R.color.text_color_ee6c04));
                    tv_order_end_line.setBackgroundColor(context.getResources().getColor(R.color.text_color_ee6c04));
                    tv_order_point_end.setBackgroundResource(R.drawable.bg_order_point_start);
                    break;
                case "35":
                    tv_order_point_start.setBackgroundResource(R.drawable.bg_order_point_start);
                    tv_order_start_line.setBackgroundColor(context.getResources().getColor(R.color.text_color_ee6c04));
                    tv_order_end_line.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_order_point_end.setBackgroundResource(R.drawable.bg_order_point_end);
                    break;
                // Status -10 is the only case that gives the start point the end-point drawable,
                // leaving both points on bg_order_point_end and both lines white.
                case "-10":
                    tv_order_point_start.setBackgroundResource(R.drawable.bg_order_point_end);
                    tv_order_start_line.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_order_end_line.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_order_point_end.setBackgroundResource(R.drawable.bg_order_point_end);
                    break;
            }


            TextView tv_reserve_time = holder.getView(R.id.tv_reserve_time);
            // created_at is formatted by TimeUtil.getDateTimeStr and shown after the "预定时间 "
            // prefix.
            tv_reserve_time.setText("预定时间 " + TimeUtil.getDateTimeStr(myJourenyData.created_at));
            // Start and end dates and addresses are shown as stored, without the formatting
            // applied to the reserve time above.
            TextView tv_order_joureny_start_time = holder.getView(R.id.tv_order_joureny_start_time);
            tv_order_joureny_start_time.setText(myJourenyData.preorder_start_date);
            TextView tv_order_start_addres = holder.getView(R.id.tv_order_start_addres);
            tv_order_start_addres.setText(myJourenyData.give_adress);
            TextView tv_order_joureny_end_time = holder.getView(R.id.tv_order_joureny_end_time);
            tv_order_joureny_end_time.setText(myJourenyData.preorder_end_date);
            TextView tv_order_end_addres = holder.getView(R.id.tv_order_end_addres);
            tv_order_end_addres.setText(myJourenyData.repay_adress);
        }
    }
}
