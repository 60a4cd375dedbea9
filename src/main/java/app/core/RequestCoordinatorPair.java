/*
 * Coordinates two LoadRequests, a primary and a secondary, under one lock, and presents them to an
 * optional parent RequestGroup as a single request. Lifecycle calls fan out to both children, and
 * the children report back through requestSucceeded and requestFailed, which update one State
 * field per child. Only the primary's success or failure is forwarded to the parent. Permission
 * checks ask the parent first and then favor the primary.
 */
package app.core;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public class RequestCoordinatorPair implements RequestGroup, LoadRequest {

    /**
     * Volatile because setRequests writes these fields without taking requestLock.
     */
    public volatile LoadRequest primaryRequest;
    public volatile LoadRequest secondaryRequest;
    /**
     * Supplied by the caller, so one lock can guard this pair together with other objects given
     * the same lock.
     */
    public final Object requestLock;
    @GuardedBy("requestLock")
    public RequestGroup.State primaryStatus;
    @GuardedBy("requestLock")
    public RequestGroup.State secondaryStatus;
    /**
     * True only while begin() runs, and clear() resets it; begin() reads it to decide whether the
     * primary may still start.
     */
    @GuardedBy("requestLock")
    public boolean beginning;
    @Nullable
    public final RequestGroup parent;

    /**
     * Both statuses start as CLEARED; the two child requests stay null until setRequests is
     * called.
     */
    public RequestCoordinatorPair(Object requestLock, @Nullable RequestGroup parent) {
        this.primaryStatus = State.CLEARED;
        this.secondaryStatus = State.CLEARED;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public RequestGroup getRoot() {
        synchronized (this.requestLock) {
            RequestGroup parentRequest = this.parent;
            return parentRequest != null ? parentRequest.getRoot() : this;
        }
    }

    @Override
    public boolean canSetImage(LoadRequest request) {
        synchronized (this.requestLock) {
            return this.parentCanSetImage() && request.equals(this.primaryRequest) && !this.isAnyResourceSet();
        }
    }

    /**
     * These parent checks pass when there is no parent; otherwise they ask the parent about this
     * whole pair.
     */
    @GuardedBy("requestLock")
    public final boolean parentCanSetImage() {
        RequestGroup parentRequest = this.parent;
        return parentRequest == null || parentRequest.canSetImage(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyStatusChanged() {
        RequestGroup parentRequest = this.parent;
        return parentRequest == null || parentRequest.canNotifyStatusChanged(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyCleared() {
        RequestGroup parentRequest = this.parent;
        return parentRequest == null || parentRequest.canNotifyCleared(this);
    }

    @Override
    public boolean canNotifyCleared(LoadRequest request) {
        synchronized (this.requestLock) {
            return this.parentCanNotifyCleared() && (request.equals(this.primaryRequest) || this.primaryStatus != State.SUCCESS);
        }
    }

    @Override
    public void requestSucceeded(LoadRequest request) {
        synchronized (this.requestLock) {
            if (request.equals(this.secondaryRequest)) {
                this.secondaryStatus = State.SUCCESS;
                return;
            }

            this.primaryStatus = State.SUCCESS;
            RequestGroup parentRequest = this.parent;
            if (parentRequest != null) {
                parentRequest.requestSucceeded(this);
            }

            if (!this.secondaryStatus.isComplete()) {
                this.secondaryRequest.clear();
            }

        }
    }

    @Override
    public boolean canNotifyStatusChanged(LoadRequest request) {
        synchronized (this.requestLock) {
            return this.parentCanNotifyStatusChanged() && request.equals(this.primaryRequest) && this.primaryStatus != State.PAUSED;
        }
    }

    @Override
    public void clear() {
        synchronized (this.requestLock) {
            this.beginning = false;
            this.primaryStatus = State.CLEARED;
            this.secondaryStatus = State.CLEARED;
            this.secondaryRequest.clear();
            this.primaryRequest.clear();
        }
    }

    /**
     * isRunning, isComplete and isCleared look only at the primary's status, so a running or
     * finished secondary does not change them.
     */
    @Override
    public boolean isRunning() {
        synchronized (this.requestLock) {
            return this.primaryStatus == State.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (this.requestLock) {
            return this.primaryStatus == State.SUCCESS;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (this.requestLock) {
            return this.primaryStatus == State.CLEARED;
        }
    }

    @Override
    public void pause() {
        synchronized (this.requestLock) {
            if (!this.secondaryStatus.isComplete()) {
                this.secondaryStatus = State.PAUSED;
                this.secondaryRequest.pause();
            }

            if (!this.primaryStatus.isComplete()) {
                this.primaryStatus = State.PAUSED;
                this.primaryRequest.pause();
            }

        }
    }

    @Override
    public void requestFailed(LoadRequest request) {
        synchronized (this.requestLock) {
            if (!request.equals(this.primaryRequest)) {
                this.secondaryStatus = State.FAILED;
                return;
            }

            this.primaryStatus = State.FAILED;
            RequestGroup parentRequest = this.parent;
            if (parentRequest != null) {
                parentRequest.requestFailed(this);
            }

        }
    }

    @Override
    public boolean isEquivalentTo(LoadRequest other) {
        if (other instanceof RequestCoordinatorPair) {
            RequestCoordinatorPair request = (RequestCoordinatorPair)other;
            boolean equivalent;
            if (this.primaryRequest == null) {
                if (request.primaryRequest != null) {
                    equivalent = false;
                } else {
                    equivalent = true;
                }
            } else {
                equivalent = this.primaryRequest.isEquivalentTo(request.primaryRequest);
            }

            if (equivalent) {
                if (this.secondaryRequest == null) {
                    if (request.secondaryRequest == null) {
                        return true;
                    }
                } else if (this.secondaryRequest.isEquivalentTo(request.secondaryRequest)) {
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (this.requestLock) {
            return this.secondaryRequest.isAnyResourceSet() || this.primaryRequest.isAnyResourceSet();
        }
    }

    @Override
    public void begin() {
        synchronized (this.requestLock) {
            this.beginning = true;

            try {
                if (this.primaryStatus != State.SUCCESS && this.secondaryStatus != State.RUNNING) {
                    this.secondaryStatus = State.RUNNING;
                    this.secondaryRequest.begin();
                }

                // beginning is read again here because a clear() made from within
                // secondaryRequest.begin() on this thread re-enters the lock and sets it false,
                // which skips starting the primary.
                if (this.beginning && this.primaryStatus != State.RUNNING) {
                    this.primaryStatus = State.RUNNING;
                    this.primaryRequest.begin();
                }
            } finally {
                this.beginning = false;
            }
        }
    }

    /**
     * Assigns both children without the lock; it must run before begin, clear, pause or
     * isAnyResourceSet, because those call methods on both fields.
     */
    public void setRequests(LoadRequest primary, LoadRequest secondary) {
        this.primaryRequest = primary;
        this.secondaryRequest = secondary;
    }

}
