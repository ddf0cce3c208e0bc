/*
 * Calls the listener's onRequestStart on the Handler's thread; HttpTask posts this only when the
 * listener is non-null.
 */
package com.dalnerio.http.task;

class RequestStartTask implements Runnable {

    final HttpTask task;

    public RequestStartTask(HttpTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        HttpTask.getListener(task).onRequestStart();
    }
}
