/*
 * Calls the app's Retrofit service interface end to end and checks what comes back. Each test
 * starts StubServers and gets two clients for the same interface from two Retrofit singletons.
 * Requests are maps built by body, and blockingFirst waits for the first emission so each
 * assertion runs in order. The first test covers config, the questionnaire and submitting an
 * answer, and checks that the server's list of posted answers grows by one. The second follows a
 * new user's unpaid order, and the third reads library data by grade and id, decoding one JSON
 * string field a second time with GsonUtils.
 */
package com.bralevio.new_print.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.bean.ContentTypeBean;
import com.bralevio.new_print.bean.TopDataBean;
import com.bralevio.print.bean.QuesInfoSubmit;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.mode.ConfigBean;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.HttpRetrofit;
import com.dalbelia.basemodule.request.HttpRetrofitZiliao;
import com.dalbelia.basemodule.utils.GsonUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's server calls, made through the app's own Retrofit clients against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyServiceApiTest {
  /**
   * Client built by HttpRetrofit; the config, sign-in, order and questionnaire calls go through
   * it.
   */
  private MyServiceApi api;
  /**
   * Client for the same interface built by HttpRetrofitZiliao; only the library-content test uses
   * it.
   */
  private MyServiceApi lib;

  @Before
  public void clients() {
    // Runs before each test and ahead of getting the clients; the first test reads the base URL
    // from the system property named by StubServers.API_URL.
    StubServers.start();
    api = HttpRetrofit.getInstance().getApi(MyServiceApi.class);
    lib = HttpRetrofitZiliao.getInstance().getApi(MyServiceApi.class);
  }

  /**
   * Pairs alternating arguments into a map, so body("id", "1", "gradeId", 2) gives {id=1,
   * gradeId=2}. Keys must be Strings, an odd number of arguments throws
   * ArrayIndexOutOfBoundsException, a repeated key keeps its last value, and no arguments give an
   * empty map.
   */
  private static Map<String, Object> body(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  @Test
  public void firstRunCallsConfigQuestionnaireAndKeepsTheAnswer() {
    ConfigBean.InfoDTO.InfoDTOs info = api.getConfigAll(body()).blockingFirst().getData().getInfo().getInfo();
    assertTrue(info.getPaySwitch());
    // The privacy page sits at the server root, so the API URL with "api/app/" removed must be the
    // start of the returned path.
    assertTrue(info.getPrivacyPath().startsWith(System.getProperty(StubServers.API_URL).replace("api/app/", "")));
    assertFalse(api.qryQuestionnaire(body()).blockingFirst().getData().getQuesInfoList().isEmpty());
    // Counting before and after keeps the check independent of answers posted by earlier tests.
    int before = StubServers.posted("questionnaire").size();
    assertTrue(api.submitQuesAnswer(Collections.singletonMap("idList",
        Collections.singletonList(new QuesInfoSubmit(1, 12)))).blockingFirst().isSuccess());
    assertEquals(before + 1, StubServers.posted("questionnaire").size());
  }

  @Test
  public void signInGivesNoVipAndAnOrderStaysUnpaid() {
    // A fresh openId signs in as a new non-VIP user, and its id is then used to create the order.
    LoginBean user = api.wxLogin(body("openId", "o-test", "name", "A", "img", "")).blockingFirst().getData();
    assertFalse(user.isVip());
    String orderId = api.newOrder(body("vipPriceId", "1", "money", 6800, "userId", user.getUserId()))
        .blockingFirst().getData().getOrderId();
    // No payment happens, so the search reports the order as unpaid, and delivery with empty
    // content and sign is refused.
    assertFalse(api.searchOrder(body("orderId", orderId)).blockingFirst().getData().isStatus());
    assertFalse(api.deliverOrder(body("orderId", orderId, "content", "", "sign", "")).blockingFirst().isSuccess());
  }

  @Test
  public void libraryAnswersFollowGradeAndId() {
    // Grade 2 gives exactly one top tab, and that tab carries grade 2.
    List<TopDataBean> top = lib.getHomeTopData(body("gradeId", "2")).blockingFirst().getData().getList();
    assertEquals(1, top.size());
    assertEquals(Integer.valueOf(2), top.get(0).getGradeId());
    List<ContentDetailsBean> bottom = lib.getHomeBottomData(body("topDataId", "1", "gradeId", "1"))
        .blockingFirst().getData().getList();
    assertEquals(2, bottom.size());
    // Id 210 returns tag "9", and its data field is a string holding a JSON list, which is decoded
    // again as ContentDetailsBean.
    ContentTypeBean type = lib.searchResourcesDataDetails(body("id", "210", "pageType", "home", "gradeId", 2))
        .blockingFirst().getData();
    assertEquals("9", type.getTag());
    List<ContentDetailsBean> papers = GsonUtils.fromJsonList(type.getData(), ContentDetailsBean.class);
    assertEquals(1, papers.size());
    assertEquals("2", papers.get(0).getGradeId());
    // The one paper's id goes back into printList, whose previewImages is itself a JSON array of
    // strings with one entry.
    assertEquals(1, GsonUtils.fromJsonList(lib.printList(body("id", papers.get(0).getId() + ""))
        .blockingFirst().getData().getPreviewImages(), String.class).size());
    // An unknown id still yields a response rather than an error emission, which blockingFirst
    // would throw, but its success flag is false.
    HttpResult<?> missing = lib.printList(body("id", "999999")).blockingFirst();
    assertFalse(missing.isSuccess());
  }
}
