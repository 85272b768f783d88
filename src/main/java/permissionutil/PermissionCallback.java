package permissionutil;

/**
 * 带有待执行操作的权限请求：授权后 runPending() 执行被挡下的操作
 */
public interface PermissionCallback extends PermissionRequest {
    void runPending();
}
