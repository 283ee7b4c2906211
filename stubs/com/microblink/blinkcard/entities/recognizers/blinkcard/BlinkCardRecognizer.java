// Stand-in for the BlinkCard card-scanning SDK (com.microblink.blinkcard; a device-bound SDK Maven
// Central does not serve). Plain: no device supports scanning, no licence is accepted, nothing is
// recognised.
package com.microblink.blinkcard.entities.recognizers.blinkcard;

import com.microblink.blinkcard.entities.recognizers.Recognizer;
import com.microblink.blinkcard.results.date.Date;

public class BlinkCardRecognizer extends Recognizer<BlinkCardRecognizer.Result> {

    private final Result result = new Result();

    @Override
    public Result getResult() {
        return result;
    }

    public static class Result extends Recognizer.Result {

        public String getCardNumber() {
            return "";
        }

        public Date getExpiryDate() {
            return new Date("");
        }

        public String getCvv() {
            return "";
        }

        public String getOwner() {
            return "";
        }
    }
}
