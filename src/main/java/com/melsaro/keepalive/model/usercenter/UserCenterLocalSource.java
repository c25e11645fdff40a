/*
 * Declares no members; UserCenterRepository creates one and hands it to UserCenterRemoteSource.
 */
package com.melsaro.keepalive.model.usercenter;

public class UserCenterLocalSource {

}
