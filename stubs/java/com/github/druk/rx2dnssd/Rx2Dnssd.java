// Stand-in for com.github.druk.rx2dnssd.Rx2Dnssd (Rx2Dnssd is not served): DNS-SD browsing as
// RxJava streams; browse emits found and lost services, resolve fills in port and TXT records,
// queryRecords the IPv4 address.
package com.github.druk.rx2dnssd;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public interface Rx2Dnssd {
    Flowable<BonjourService> browse(String regType, String domain);

    FlowableTransformer<BonjourService, BonjourService> resolve();

    FlowableTransformer<BonjourService, BonjourService> queryRecords();
}
