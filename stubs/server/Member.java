// Stand-in backend: one member's server-side state (keyed by phone).
package server;

final class Member {
    final String phone;
    final String uid;
    /** Shop the member manages; "0" for none. */
    String bussinessId = "0";
    /** Only the latest token is valid. */
    String token;
    String jpushCode;

    Member(String phone, String uid) {
        this.phone = phone;
        this.uid = uid;
    }
}
