package org.velrarex.walletserver;

/** A decoded contract call: the method's signature and its arguments as JSON. */
public class TriggerData {

    private String method;
    private String parameter;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
