/*
 * Delivers the task's error code and message to its listener on the Handler's thread; for code
 * -2001 it also passes the request URL, or "" when there is no request.
 */
package com.dalnerio.http.task;

class RequestFailedTask implements Runnable {

    final HttpTask task;

    public RequestFailedTask(HttpTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        HttpResponse response = task;
        if(response.errorCode==-2001){
            HttpTask.getListener(task).onRequestFailed(response.errorCode,response.errorMessage,response.request==null?"":response.request.getUrl());
        }else{
            HttpTask.getListener(task).onRequestFailed(response.errorCode,response.errorMessage);
        }
    }
}
