package com.valrira.physicalsc.bean;

/**
 * One slice of the learning-report pie chart, built on the device from a module bean.
 */
public class SubjectIndexData {
    public ModuleQuestionInfoBean.ModulesBean testModuleBean;
    public VideoLearnInfoBean.ModulesBean videModulesBean;
    public String moduleName;
    public float moduleValue;
    public int moduleColor;
    public int moduleBgResId;

    public SubjectIndexData(ModuleQuestionInfoBean.ModulesBean testModuleBean, String moduleName, float moduleValue) {
        this.testModuleBean = testModuleBean;
        this.moduleName = moduleName;
        this.moduleValue = moduleValue;
    }

    public SubjectIndexData(VideoLearnInfoBean.ModulesBean videModulesBean, String moduleName, float moduleValue) {
        this.videModulesBean = videModulesBean;
        this.moduleName = moduleName;
        this.moduleValue = moduleValue;
    }

    public ModuleQuestionInfoBean.ModulesBean getTestModuleBean() {
        return testModuleBean;
    }

    public VideoLearnInfoBean.ModulesBean getVideModulesBean() {
        return videModulesBean;
    }

    public float getModuleValue() {
        return moduleValue;
    }

    public int getModuleColor() {
        return moduleColor;
    }

    public void setModuleColor(int moduleColor) {
        this.moduleColor = moduleColor;
    }

    public void setModuleBgResId(int moduleBgResId) {
        this.moduleBgResId = moduleBgResId;
    }
}
