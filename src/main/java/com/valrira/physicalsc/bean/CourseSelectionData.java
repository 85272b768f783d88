package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Event payload posted after a purchase: the subject and module ids to select, and whether to select them.
 */
public class CourseSelectionData {
    public List<Integer> subjectIds;
    public List<Integer> moduleIds;
    public boolean needSelect;

    public CourseSelectionData(List<Integer> subjectIds, List<Integer> moduleIds, boolean needSelect) {
        this.subjectIds = subjectIds;
        this.moduleIds = moduleIds;
        this.needSelect = needSelect;
    }
}
