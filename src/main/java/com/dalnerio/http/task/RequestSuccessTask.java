/*
 * Delivers the response body to the listener on the Handler's thread. When the task's extended
 * flag is set, it makes a second success call that also carries the response headers.
 */
package com.dalnerio.http.task;

class RequestSuccessTask implements Runnable {

    final HttpTask task;
    final String response;

    public RequestSuccessTask(HttpTask task, String response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        HttpTask.getListener(task).onRequestSuccess(response);
        if (task.extended) {
            HttpTask.getListener(task).onRequestSuccess(response, task.headers);
        }
    }
}
