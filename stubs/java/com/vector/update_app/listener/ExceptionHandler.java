/* Stand-in for an update-app listener (see com.vector.update_app.HttpManager). */
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
