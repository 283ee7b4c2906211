// Stand-in for the BlinkCard card-scanning SDK (com.microblink.blinkcard; a device-bound SDK Maven
// Central does not serve). Plain: no device supports scanning, no licence is accepted, nothing is
// recognised.
package com.microblink.blinkcard.entities.recognizers;

public abstract class Recognizer<R extends Recognizer.Result> {

    public abstract R getResult();

    public abstract static class Result {

        public enum State {
            Empty,
            Uncertain,
            Valid,
            StageValid
        }

        public State getResultState() {
            return State.Empty;
        }
    }
}
