package com.brabeto.sched.nc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

/**
 * Binds each TouringEvent to a touringeventlistitem row showing race, date and rounds, and opens a
 * detail dialog when the row is clicked.
 */
public class EventArrayAdapter 
	extends ArrayAdapter<TouringEvent>
{
	static class ViewHolder 
	{
		protected TextView text;
		protected TextView rounds;
		protected TextView eventDate;
	}
	
	private final List<TouringEvent> list;
	private final Activity context;

	public EventArrayAdapter(Activity context, List<TouringEvent> list) 
	{
		super(context, R.layout.touringeventlistitem, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) 
	{
		// Only a freshly inflated row looks up its TextViews; recycled rows already carry the
		// ViewHolder tag read below.
		if ( view == null ) 
		{
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.touringeventlistitem, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.text  = (TextView) view.findViewById(R.id.label);
			viewHolder.eventDate = (TextView) view.findViewById(R.id.lblDate);
			viewHolder.rounds = (TextView) view.findViewById(R.id.lblRound);
			view.setTag(viewHolder);
		}
		
		// detail dialog, filled with the event's data when the row is clicked
        final Context mContext = parent.getContext();
        final Dialog dialog = new Dialog(mContext);        
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(true);
        Button button = (Button)dialog.findViewById(R.id.trophyDialogBtnClose);        
        // The click listener uses the position this row had when it was bound; rebinding a
        // recycled row replaces the listener.
        final int index = position;
        button.setOnClickListener(new View.OnClickListener() 
        {			
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
        
        view.setOnClickListener(new View.OnClickListener() 
        {			
			@Override
			public void onClick(View v) 
			{
				// Title reads "[rounds] race" and the body "name -> description".
				dialog.setTitle("[" + list.get(index).getRounds() + "]" + " " + list.get(index).getRace());
				TextView textView = (TextView)dialog.findViewById(R.id.dialogTrophyText);
				textView.setText(list.get(index).getName() + " -> " + list.get(index).getDescription());
				
				dialog.show();				
			}
		});
        
		
		ViewHolder holder = (ViewHolder)view.getTag();
		holder.text.setText(list.get(position).getRace());		
		holder.eventDate.setText(list.get(position).getEventDate());
		holder.rounds.setText(list.get(position).getRounds());
		
		return view;		
	}
}
