// Part of the replacement for the app's backend used by tests and the start command (see Backend):
// registration, SMS codes, logins, tokens, passwords, phone/email and third-party binding.
package server;

import com.google.gson.JsonObject;

import server.Backend.Account;
import server.Backend.ApiError;
import server.Backend.Req;

import static server.Backend.err;
import static server.Backend.obj;

class AccountApi {

    static void register(final Backend b) {
        // codes: "verify" (login/register), "forgot" (reset password), "change_new" (new phone)
        b.route("POST", "verify/code", r -> sms(r, "verify", false));
        b.route("POST", "auth/sms_code/forgot", r -> sms(r, "forgot", true));
        b.route("POST", "auth/sms_code/change_new", r -> {
            Account a = r.user();
            sms(r, "change_new", false);
            b.smsCodes.put("bind:" + a.id, phone(r)); // bingPhone() binds the number this code went to
            return null;
        });
        b.route("POST", "sms/verify", r -> {
            String phone = r.need("phone", "请输入手机号");
            String type = r.str("type").isEmpty() ? "verify" : r.str("type");
            String code = r.need("code", "请输入验证码");
            if (!code.equals(b.smsCodes.get(type + ":" + phone))) {
                throw err("验证码错误");
            }
            return null;
        });
        b.route("POST", "verify/sms", r -> {
            String phone = phone(r);
            b.checkSms("verify", phone, r.str("code"));
            Account a = b.account(phone);
            boolean created = a == null;
            if (created) {
                a = b.newAccount(phone, "");
            }
            return loginData(r, a, created);
        });
        b.route("POST", "verify", r -> {
            String phone = phone(r);
            Account a = b.account(phone);
            if (!b.oneClickCodes.remove(phone + ":" + r.str("access_code"))) {
                // the app sends a registered number to password login (50002), a new one to SMS registration (50003)
                throw new ApiError(a != null ? 50002 : 50003, "本机号码校验失败");
            }
            boolean created = a == null;
            if (created) {
                a = b.newAccount(phone, "");
            }
            return loginData(r, a, created);
        });
        b.route("POST", "auth/reg", r -> {
            String phone = phone(r);
            String pass = r.need("password", "请输入密码");
            if (pass.length() < 6) {
                throw err("密码不能少于6位");
            }
            if (b.account(phone) != null) {
                throw err("该手机号已注册");
            }
            b.checkSms("verify", phone, r.str("code"));
            Account a = b.newAccount(phone, pass);
            if (!r.str("openid").isEmpty()) {
                bind(b, a, r.str("driver"), r.str("openid"));
            }
            Account inviter = null;
            for (Account x : b.accounts) {
                if (x != a && x.inviteid.equals(r.str("inviteid"))) {
                    inviter = x;
                }
            }
            if (inviter != null) {
                a.invitedBy = inviter.id;
                inviter.inviteNum++;
                if (inviter.rebateJoined) {
                    inviter.rebateMoney += 10;
                    inviter.rebateLog.add(obj("create_time", Backend.date(Backend.now()), "desc", "邀请好友" + a.nick,
                            "money", "10", "status", 1, "type", "1"));
                }
            }
            return loginData(r, a, true);
        });
        b.route("POST", "auth/login", r -> {
            String type = r.str("type");
            Account a;
            if ("token".equals(type)) {
                String t = r.need("token", "登录已失效，请重新登录");
                a = b.tokens.get(t);
                if (a == null) {
                    a = b.expiredTokens.remove(t);
                }
                if (a == null) {
                    throw new ApiError(40004, "登录已失效，请重新登录");
                }
                b.tokens.remove(t);
            } else if ("openid".equals(type)) {
                String openid = r.need("openid", "授权失败");
                a = null;
                for (Account x : b.accounts) {
                    if (openid.equals(openidOf(x, r.str("driver")))) {
                        a = x;
                    }
                }
                if (a == null) {
                    throw new ApiError(40001, "该账号未绑定，请先绑定");
                }
            } else {
                String name = r.need("username", "请输入账号");
                String pass = r.need("password", "请输入密码");
                a = b.account(name);
                if (a == null) {
                    throw err("账号不存在");
                }
                if (a.password == null || !a.password.equals(pass)) {
                    throw err("密码错误");
                }
                if (!r.str("openid").isEmpty()) {
                    bind(b, a, r.str("driver"), r.str("openid"));
                }
            }
            return loginData(r, a, false);
        });
        b.route("GET", "token/csrf", r -> {
            String c = r.optUser() == null ? b.guestCsrf : b.csrfOf(r.token);
            return obj("csrf_token", c);
        });
        b.route("GET", "token/refresh", r -> {
            Account a = r.user();
            b.tokens.remove(r.token);
            b.staleTokens.remove(r.token);
            String t = b.login(a);
            r.respCsrf = b.csrfOf(t);
            return obj("token", t, "csrf_code_value", b.csrfOf(t));
        });
        b.route("GET", "token/verify", r -> {
            Account a = r.user();
            return obj("credits", a.credits, "count", a.loginTimes);
        });
        b.route("POST", "auth/change_pass", r -> {
            String phone = phone(r);
            Account a = b.account(phone);
            if (a == null) {
                throw err("该手机号未注册");
            }
            String p1 = newPass(r, "newpass", "newpass2");
            b.checkSms("forgot", phone, r.str("code"));
            a.password = p1;
            b.endSessions(a, 40003);
            return null;
        });
        b.route("POST", "profile/change_pass", r -> {
            Account a = r.user();
            String old = r.need("old_password", "请输入原密码");
            if (!old.equals(a.password)) {
                throw err("原密码错误");
            }
            a.password = newPass(r, "new_password", "new_password2");
            return null;
        });
        b.route("POST", "profile/phone", r -> {
            Account a = r.user();
            String old = r.str("old_phone");
            if (a.phone != null && !a.phone.isEmpty() && !a.phone.equals(old)) {
                throw err("原手机号不正确");
            }
            String phone = r.need("new_phone", "请输入新手机号");
            Account other = b.account(phone);
            if (other != null && other != a) {
                throw err("该手机号已被其他账号绑定");
            }
            b.checkSms("change_new", phone, r.str("new_code"));
            if (a.username.equals(a.phone)) {
                a.username = phone;
            }
            a.phone = phone;
            return null;
        });
        b.route("GET", "profile/bind_phone", r -> {
            Account a = r.user();
            String phone = b.smsCodes.remove("bind:" + a.id);
            if (phone == null) {
                throw err("请先获取验证码");
            }
            Account other = b.account(phone);
            if (other != null && other != a) {
                throw err("该手机号已被其他账号绑定");
            }
            b.smsCodes.remove("change_new:" + phone);
            a.phone = phone;
            return null;
        });
        b.route("POST", "profile/email", r -> {
            Account a = r.user();
            if (!r.need("password", "请输入密码").equals(a.password)) {
                throw err("密码错误");
            }
            a.email = email(r, "new_email");
            return null;
        });
        b.route("POST", "profile/bind_email", r -> {
            Account a = r.user();
            a.email = email(r, "email");
            return null;
        });
        b.route("POST", "auth/user_bind", r -> {
            Account a = r.user();
            String openid = r.need("openid", "授权失败");
            for (Account x : b.accounts) {
                if (x != a && openid.equals(openidOf(x, r.str("driver")))) {
                    throw err("该第三方账号已绑定其他账号");
                }
            }
            bind(b, a, r.str("driver"), openid);
            return null;
        });
        b.route("POST", "profile/unbind", r -> {
            Account a = r.user();
            String type = r.need("type", "参数错误");
            if (openidOf(a, type) == null) {
                throw err("尚未绑定");
            }
            bind(b, a, type, null);
            return null;
        });
    }

    private static Object sms(Req r, String purpose, boolean mustExist) {
        String phone = phone(r);
        Account a = r.b.account(phone);
        if (mustExist && a == null) {
            throw err("该手机号未注册");
        }
        if ("change_new".equals(purpose) && a != null) {
            throw err("该手机号已被其他账号绑定");
        }
        r.b.sendSms(purpose, phone);
        return null;
    }

    static String phone(Req r) {
        String phone = r.str("phone");
        if (phone.isEmpty()) {
            throw err("请输入手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw err("手机号格式不正确");
        }
        return phone;
    }

    private static String newPass(Req r, String f1, String f2) {
        String p1 = r.need(f1, "请输入新密码");
        if (p1.length() < 6) {
            throw err("密码不能少于6位");
        }
        if (!p1.equals(r.str(f2))) {
            throw err("两次输入的密码不一致");
        }
        return p1;
    }

    private static String email(Req r, String field) {
        String e = r.need(field, "请输入邮箱");
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw err("邮箱格式不正确");
        }
        return e;
    }

    static String openidOf(Account a, String driver) {
        String d = driver == null ? "" : driver.toLowerCase();
        if (d.contains("weibo") || d.contains("sina")) {
            return a.openidWeibo;
        }
        if (d.contains("qq")) {
            return a.openidQq;
        }
        if (d.contains("weixin") || d.contains("wx") || d.contains("wechat")) {
            return a.openidWeixin;
        }
        return null;
    }

    private static void bind(Backend b, Account a, String driver, String openid) {
        String d = driver == null ? "" : driver.toLowerCase();
        if (d.contains("weibo") || d.contains("sina")) {
            a.openidWeibo = openid;
        } else if (d.contains("qq")) {
            a.openidQq = openid;
        } else if (d.contains("weixin") || d.contains("wx") || d.contains("wechat")) {
            a.openidWeixin = openid;
        } else {
            throw err("不支持的登录方式");
        }
    }

    /** Logs in and answers LoginResponseBean / LoginResponseData / RegisterBean (same fields). First login of a day gives 5 credits. */
    private static JsonObject loginData(Req r, Account a, boolean created) {
        long today = Backend.now() / 86400;
        int credits = 0;
        if (a.loginTimes == 0 || a.lastLoginDay != today) {
            credits = 5;
            a.credits += credits;
        }
        a.lastLoginDay = today;
        String t = r.b.login(a);
        r.respCsrf = r.b.csrfOf(t);
        return obj("new", created, "cridits", credits, "total_login_times", a.loginTimes,
                "user_id", String.valueOf(a.id), "token", t);
    }
}
