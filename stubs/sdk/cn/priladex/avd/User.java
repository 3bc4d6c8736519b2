// Stand-in for the AV SDK's room member (cn.priladex.avd.User), which has no artifact.
package cn.priladex.avd;

public class User {
    private final String userId;
    private final String userName;

    public User(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "User{" + userId + "," + userName + "}";
    }
}
