/*
 * Wraps the order object that Gson parses from the JSON key Response.
 */
package com.lanrano.alerto_sos.subscribe.Model;

public class CashFreeOrderResponse {
    Response1 Response;

    public Response1 getResponse1() {
        return Response;
    }

    public void setResponse1(Response1 response1) {
        Response = response1;
    }
}
