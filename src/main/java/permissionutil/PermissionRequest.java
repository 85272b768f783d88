package permissionutil;

/**
 * 运行时权限的一次请求：用户看完说明后 proceed() 继续请求，cancel() 放弃
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
