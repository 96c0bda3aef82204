/*
 * Stand-in: the Picasso image loader under the name ProGuard gave it, which no registry serves. A
 * thin class that hands on to the real com.squareup.picasso.Picasso: a(Context) is with(Context),
 * a(String) is load(String); the request's a(af) is memoryPolicy and a(ImageView) is into.
 */
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ak {
	private final Picasso picasso;

	private ak(Picasso picasso) {
		this.picasso = picasso;
	}

	public static ak a(Context context) {
		return new ak(Picasso.with(context));
	}

	public Request a(String path) {
		return new Request(picasso.load(path));
	}

	public static final class Request {
		private final RequestCreator creator;

		Request(RequestCreator creator) {
			this.creator = creator;
		}

		public Request a(af policy) {
			creator.memoryPolicy(policy.policy);
			return this;
		}

		public void a(ImageView target) {
			creator.into(target);
		}
	}
}
