/*
 * Inflates a container layout and, in initViews, places a new HotelRequestItemFragment into its
 * request-item frame; its click handler matches no view id, so every click falls to the empty
 * default.
 */
package com.zaldelix.handigo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.HotelRequestItemFragment;

import base.BaseFragment2;

import com.handigo.lavela.R;

public class RequestItemFragment extends BaseFragment2 implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_request_item_fragment, container, false);
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {
	}

	@Override
	protected void initViews() {
		replaceFragment(getActivity(), R.id.frame_request_item_fragment, new HotelRequestItemFragment());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			default:
		}
	}

}
