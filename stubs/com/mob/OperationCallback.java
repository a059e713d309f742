// Plain stand-in for the MobPush service, which no registry here serves.
package com.mob;

public interface OperationCallback<T> {

    void onComplete(T result);

    void onFailure(Throwable t);
}
