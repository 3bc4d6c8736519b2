/*
 * Package-private class that declares no members.
 */
package com.jalvalio.downsys;

class SysDownloadConstants {

}
