// Stand-in for the Facebook SDK's request batch (com.facebook): it sends each request.
package com.facebook;

public class GraphRequestBatch
{
    private final GraphRequest[] requests;
    public GraphRequestBatch(GraphRequest... requests)
    {
        this.requests = requests;
    }

    public void setTimeout(int timeoutInMilliseconds)
    {
        // The stand-in answers from local state, so there is nothing to time out.
    }

    public void executeAsync()
    {
        // Each request goes out on its own, not as one batch call.
        for (GraphRequest request : requests)
            request.executeAsync();
    }
}
