/*
 * Binds the activity's view fields: each required view is found by id in the source view, cast to
 * the field's type and stored. The back image also gets a debounced click listener that calls
 * onViewClicked. unbind clears every field and that listener, and it throws if called again
 * because target is then null.
 */
package com.melritix.wsupercar.activity.carport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.melritix.wsupercar.R;

public class MapViewSearchActivity_ViewBinding implements Unbinder {
  private MapViewSearchActivity target;

  private View ivAppRetuenView;

  public MapViewSearchActivity_ViewBinding(MapViewSearchActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MapViewSearchActivity_ViewBinding(final MapViewSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_local, "field 'mapView'", MapView.class);
    target.mapList = Utils.findRequiredViewAsType(source, R.id.map_list, "field 'mapList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.edtMapView = Utils.findRequiredViewAsType(source, R.id.edt_map_view, "field 'edtMapView'", EditText.class);
    target.listViewEdt = Utils.findRequiredViewAsType(source, R.id.listview_mapview_edt, "field 'listViewEdt'", ListView.class);
  }

  @Override
  public void unbind() {
    MapViewSearchActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapList = null;
    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.edtMapView = null;
    target.listViewEdt = null;

    // Removing the listener stops clicks from reaching the released activity.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}
