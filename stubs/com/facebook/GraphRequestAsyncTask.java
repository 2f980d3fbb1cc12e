package com.facebook;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's GraphRequestAsyncTask (facebook-core): runs Graph requests off
 * the main thread and calls their callbacks on it.
 */
public class GraphRequestAsyncTask extends AsyncTask<Void, Void, List<GraphResponse>> {
    private final List<GraphRequest> requests;

    public GraphRequestAsyncTask(GraphRequest... requests) {
        this.requests = new ArrayList<>(Arrays.asList(requests));
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            responses.add(request.executeAndWait());
        }
        return responses;
    }

    @Override
    protected void onPostExecute(List<GraphResponse> responses) {
        for (GraphResponse response : responses) {
            response.getRequest().runCallback(response);
        }
    }
}
