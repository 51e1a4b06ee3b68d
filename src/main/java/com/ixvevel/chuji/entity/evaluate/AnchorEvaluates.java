/*
 * Groups two float rating figures with a list of text entries, each stored and returned as given.
 */
package com.ixvevel.chuji.entity.evaluate;

import java.util.List;

public class AnchorEvaluates {
    private float chatStarsPercent;
    private float chatStarScore;
    /**
     * The getter and setter pass this list reference straight through, so changes a caller makes
     * to it show here too.
     */
    private List<String> evaluateContent;

    public float getChatStarsPercent() {
        return chatStarsPercent;
    }

    public void setChatStarsPercent(float chatStarsPercent) {
        this.chatStarsPercent = chatStarsPercent;
    }

    public float getChatStarScore() {
        return chatStarScore;
    }

    public void setChatStarScore(float chatStarScore) {
        this.chatStarScore = chatStarScore;
    }

    public List<String> getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(List<String> evaluateContent) {
        this.evaluateContent = evaluateContent;
    }
}
