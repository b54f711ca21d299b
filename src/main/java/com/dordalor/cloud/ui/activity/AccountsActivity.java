/*
 * Lists stored account emails, at most one, as plain rows read once from DataManager when created.
 */
package com.dordalor.cloud.ui.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.dordalor.cloud.data.DataManager;

public class AccountsActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new DataManager(this).getAccountList()));
	}
}
