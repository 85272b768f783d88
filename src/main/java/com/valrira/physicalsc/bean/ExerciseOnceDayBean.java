/*
 * Wraps one list of QuestionBean entries; the getter and setter pass the same list reference
 * through without copying it.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class ExerciseOnceDayBean {

    public List<QuestionBean> exercises;

    public List<QuestionBean> getExercises() {
        return exercises;
    }

    public void setExercises(List<QuestionBean> exercises) {
        this.exercises = exercises;
    }

}
