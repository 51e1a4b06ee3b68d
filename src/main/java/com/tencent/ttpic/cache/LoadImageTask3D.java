/*
 * Loads each listed image under one data path through the game play SDK singleton on a background
 * thread, then reports true once every item has been requested.
 */
package com.tencent.ttpic.cache;

import android.os.AsyncTask;

import com.tencent.ttpic.gameplaysdk.GamePlaySDK;

import java.util.List;

public class LoadImageTask3D extends AsyncTask<Void, Integer, Boolean> {
	private List<String> resourceList;
	private String dataPath;

	public LoadImageTask3D(String dataPath, List<String> resourceList) {
		this.dataPath = dataPath;
		this.resourceList = resourceList;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// A null list loads nothing but still reports true.
		if (resourceList != null) {
			for (String imagePath : resourceList) {
				GamePlaySDK.getInstance().loadItemImage(dataPath, imagePath);
			}
		}
		return true;
	}

	@Override
	protected void onCancelled(Boolean result) {
		super.onCancelled(result);
	}
}
