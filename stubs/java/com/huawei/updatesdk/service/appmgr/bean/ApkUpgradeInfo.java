/* Stand-in for Huawei HMS (update SDK): a newer version on AppGallery. */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
