package app.callbacks.activity;

import c.a.b.q;
import c.a.b.u;

public final class ErrorLogListener implements q.a_2 {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public final void a(u error) {
        error.printStackTrace();
    }
}
