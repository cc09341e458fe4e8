package com.business.xiche.app.event;

public class Score {

    private float score;

    public Score(float score) {
        this.score = score;
    }

    public float getScore() {
        return score;
    }
}
