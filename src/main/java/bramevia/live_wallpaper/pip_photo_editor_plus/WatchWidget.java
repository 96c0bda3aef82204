/*
 * Home-screen widget provider: on every update it builds one RemoteViews from the widget layout,
 * makes its image open MainActivity1 through an immutable PendingIntent with request code 0, and
 * pushes that view to all widget ids it was given.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class WatchWidget extends AppWidgetProvider {
			 
			 @Override
			 public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			         int[] appWidgetIds) {
			     RemoteViews views = new RemoteViews(context.getPackageName(),
			     		R.layout.widget);
			     Intent intent = new Intent(context, MainActivity1.class);
			     PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
			         intent, PendingIntent.FLAG_IMMUTABLE);
			     views.setOnClickPendingIntent(R.id.image, pendingIntent);
			     appWidgetManager.updateAppWidget(appWidgetIds, views);
			 }
			}
