package unnamed;

import android.app.Notification;

/**
 * Builds a notification by passing fields of the bd argument straight to bo.a.
 */
class bj implements bf {

	@Override
	public Notification a(bd args) {
		return bo
				.a(args.a, args.r, args.b, args.c, args.h, args.f, args.i,
						args.d, args.e, args.g, args.n, args.o, args.p);
	}

}
