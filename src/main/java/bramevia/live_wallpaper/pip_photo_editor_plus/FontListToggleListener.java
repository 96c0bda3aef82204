package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ArrayAdapter;

class FontListToggleListener implements View.OnClickListener 
	{
		final TextActivity activity;

		FontListToggleListener(TextActivity activity) 
		{
			this.activity = activity;
		}

		@SuppressLint("InflateParams")
		@Override
		public void onClick(View v) 
		{
			// Parity of toggleCount toggles the list: even shows it, odd hides it. The increment
			// below makes clicks alternate.
			if (this.activity.toggleCount%2==0)
			{
				this.activity.fontList.setVisibility(View.VISIBLE);
			}
			else if (this.activity.toggleCount%2!=0)
			{
				this.activity.fontList.setVisibility(View.INVISIBLE);
			}
			this.activity.toggleCount++;

			// The adapter and item listener are rebuilt on every click; the new adapter keeps the
			// checked row of the old one.
			ArrayAdapter fontAdapter = new FontOptionAdapter(this.activity, this.activity, android.R.layout.simple_list_item_single_choice, this.activity.fontNames);
			if (this.activity.fontList.getAdapter() != null)
				((FontOptionAdapter) fontAdapter).selectedPosition = ((FontOptionAdapter) this.activity.fontList.getAdapter()).selectedPosition;

			this.activity.fontList.setAdapter(fontAdapter);
			fontAdapter.notifyDataSetChanged();

			this.activity.fontList.setOnItemClickListener(new FontSelectListener(this));
			return;
		} 	
	}
