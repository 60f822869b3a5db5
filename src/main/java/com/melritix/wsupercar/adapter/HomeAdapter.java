/*
 * Supplies a RecyclerView with home rows whose layout depends only on their position.
 * getItemViewType turns a position into one of five section codes, and onCreateViewHolder turns a
 * code into a holder. Each holder binds its views with ButterKnife in its constructor, so a
 * holder's views are ready as soon as it is created.
 */
package com.melritix.wsupercar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melritix.wsupercar.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Section codes returned by getItemViewType and switched on in onCreateViewHolder; the values
     * only need to differ from one another.
     */
    private final int HOME_BANNER = 1001;
    private final int HOME_FUNCTION = 1002;
    private final int HOME_ADVERTISING = 1003;
    private final int HOME_SPECIAL = 1004;
    private final int HOME_PREFERENTIAL = 1005;


    public HomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 each get their own section code, and every position from 4 on shares
        // HOME_PREFERENTIAL, so position 7 yields 1005.
        if (position == 0) {
            return HOME_BANNER;
        } else if (position == 1) {
            return HOME_FUNCTION;
        } else if (position == 2) {
            return HOME_ADVERTISING;
        } else if (position == 3) {
            return HOME_SPECIAL;
        } else {
            return HOME_PREFERENTIAL;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the banner and function codes are inflated here. Each layout is given parent for
        // its layout params but is not attached to it (false), since RecyclerView attaches the row
        // itself.
        switch (viewType) {
            case HOME_BANNER:
                return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false));
            case HOME_FUNCTION:
                return new FunctionHolder(LayoutInflater.from(context).inflate(R.layout.item_home_function, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The RecyclerView.Adapter version forwards to the two-argument onBindViewHolder, so any
        // payloads are dropped and the full bind runs.
        super.onBindViewHolder(holder, position, payloads);
    }

    private static class BannerHolder extends RecyclerView.ViewHolder {
        BannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class FunctionHolder extends RecyclerView.ViewHolder {
        public FunctionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindBanner(BannerHolder bannerHolder, int position){

    }
}
