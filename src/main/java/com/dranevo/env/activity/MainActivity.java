/*
 * Shows a screen whose one text view toggles the side menu inherited from BaseMenuActivity,
 * opening it when it is closed and closing it when it is open; the options menu is inflated from
 * R.menu.main.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.dranevo.env.R;

/**
 * 新页面
 * 
 */
public class MainActivity extends BaseMenuActivity {

	TextView openmenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		openmenu = (TextView) findViewById(R.id.openmenu);
		openmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (resideMenu.isOpened() == false) {
					resideMenu.openMenu(0);
				} else {
					resideMenu.closeMenu();
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
