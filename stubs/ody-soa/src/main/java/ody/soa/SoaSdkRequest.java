// Stand-in for the outside ody.soa SDK: a request bound to service S answering R; getClientMethod names the
// service method.
package ody.soa;

public interface SoaSdkRequest<S, R> {

    String getClientMethod();
}
