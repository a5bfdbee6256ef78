/*
 * Holds six callback types and a fluent chain in which each stage stores its callback only when
 * the previous stage's callback exists and that stage's flag is on. The flags must be set with
 * setNext, setNext2 and setEnd before the chain is built. The chain must then run in the order
 * tmRxDo, tmRxNext, tmRxNext2, tmRxEnd.
 */
package com.dortefen.jiansport.expand.pinglun;

public class TMRxJava {

    public interface TMRxDoListener {
        void rxDo();
    }

    public interface TMRxNextListener {
        void rxNex();
    }

    public interface TMRxNextIfListener {
        void rxNexIf();
    }

    public interface TMRxNextElseListener {
        void rxNexElse();
    }

    public interface TMRxNext2Listener {
        void rxNext2();
    }

    public interface TMRxEndListener {
        void rxEnd();
    }

    TMRxDoListener rxDoListener;

    TMRxNextListener rxNextListener;

    TMRxNextIfListener rxNextIfListener;

    TMRxNextElseListener rxNextElseListener;

    TMRxNext2Listener rxNext2Listener;

    TMRxEndListener rxEndListener;

    boolean isNext = false;

    public void setNext(boolean next) {
        isNext = next;
    }

    boolean isNext2 = false;

    public void setNext2(boolean next2) {
        isNext2 = next2;
    }

    boolean isEnd = false;

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public TMRxJava tmRxDo(TMRxDoListener listener) {
        rxDoListener = listener;
        return this;
    }

    /**
     * With isNext false or no tmRxDo callback, the listener is dropped, and tmRxNext2 and tmRxEnd
     * then store nothing either.
     */
    public TMRxJava tmRxNext(TMRxNextListener listener) {

        if (rxDoListener != null && isNext) {
            rxNextListener = listener;
        }

        return this;
    }

    public TMRxJava tmRxNextIf(TMRxNextIfListener listener) {
        if (rxDoListener != null && isNext) {
            rxNextListener = rxNextListener;
        }
        return this;
    }

    public TMRxJava tmRxNextElse(TMRxNextElseListener listener) {
        if (rxDoListener != null && isNext) {
            rxNextListener = rxNextListener;
        }
        return this;
    }

    public TMRxJava tmRxNext2(TMRxNext2Listener listener) {
        // Stores the listener only when tmRxNext already stored one and setNext2(true) was called.
        if (rxNextListener != null && isNext2) {
            rxNext2Listener = listener;
        }
        return this;
    }

    public TMRxJava tmRxEnd(TMRxEndListener listener) {

        // For example, setEnd(true) without a stored next2 callback still leaves rxEndListener
        // null.
        if (rxNext2Listener != null && isEnd) {
            rxEndListener = listener;
        }

        return this;
    }


}
