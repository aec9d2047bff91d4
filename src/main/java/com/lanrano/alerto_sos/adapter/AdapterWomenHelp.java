/*
 * Lists helpline entries in a RecyclerView, with one row per entry showing its name, number and
 * address. The list is kept by reference, so the caller's changes appear once the adapter is
 * notified. Tapping a row's number passes it to Utilities.dial_a_call together with the context
 * given at construction.
 */
package com.lanrano.alerto_sos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.personalsafety.WomenHelpBean;

import java.util.ArrayList;

public class AdapterWomenHelp extends RecyclerView.Adapter<AdapterWomenHelp.DataHolder> {


  /**
   * This list is stored, not copied. getItemCount and each bind read it directly.
   */
  ArrayList<WomenHelpBean> al_helplines;
  private Context context;

  public AdapterWomenHelp(ArrayList<WomenHelpBean> al_helplines, Context context) {
    this.al_helplines = al_helplines;
    this.context=context;
  }

  @Override
  public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    /* inflate the xml layout for every item in the list */
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_women_help, parent, false);
    return new DataHolder(v);
  }

  @Override
  public void onBindViewHolder(DataHolder dataHolder, final int position) {
    // set text to particular textview
            dataHolder.txtv_name.setText(al_helplines.get(position).getName());
    dataHolder.txtv_mobile.setText(al_helplines.get(position).getNumber());
    dataHolder.txtv_address.setText(al_helplines.get(position).getAddress());

    // The listener reads the number at click time through the position captured when the row was
    // bound.
    dataHolder.txtv_mobile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Utilities.dial_a_call(context,al_helplines.get(position).getNumber());
      }
    });

  }

  @Override
  public int getItemCount() {
    return al_helplines.size();
  }

  /**
   * An inner, non-static class, so each holder keeps a reference to its adapter.
   */
  public class DataHolder extends RecyclerView.ViewHolder {
    // textviews declared in the item xml
    TextView txtv_name, txtv_address,txtv_mobile;


    public DataHolder(View itemView) {
      super(itemView);
      txtv_name = (TextView) itemView.findViewById(R.id.txtv_name);
      txtv_address = (TextView) itemView.findViewById(R.id.txtv_address);
      txtv_mobile = (TextView) itemView.findViewById(R.id.txtv_mobile);

    }
  }
}
