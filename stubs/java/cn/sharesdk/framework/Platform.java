// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share target; none exists here.
package cn.sharesdk.framework;

/**
 * Has no members in this stub, unlike ShareSDK's Platform, which gives the platform's name and
 * actions.
 */
public abstract class Platform {
}
