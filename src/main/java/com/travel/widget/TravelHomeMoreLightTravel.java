/*
 * Shows one text view that opens TripNoteListActivity with the given context when tapped. The
 * layout is inflated with attachToRoot true, so inflate returns this view itself as root, and
 * findViewById on root searches the newly added children.
 */
package com.travel.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.travel.activity.TripNoteListActivity;
import com.dranevo.env.R;

public class TravelHomeMoreLightTravel extends RelativeLayout {

	View root = null;
	
	TextView more_light_travel;
	
	public TravelHomeMoreLightTravel(final Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflater.inflate(R.layout.travel_view_home_more_light_travel, this, true);
	
		more_light_travel = (TextView)root.findViewById(R.id.more_light_travel);
		more_light_travel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, TripNoteListActivity.class);
				context.startActivity(intent);
			}
		});
	}
	
}
