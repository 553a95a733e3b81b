/*
 * Lists the server endpoints as relative path templates, grouped by resource: auth, user, card,
 * search, destination, POI, box, explore, map, feedback, backpack and trip. Each %s is a
 * java.util.Formatter placeholder, and placeholders are filled in order, so a template with two of
 * them needs two arguments; for example, String.format(kTripPoiUrl, 7, 9) gives trip/7/poi/9/.
 * Several constants hold exactly the same template text. They are separate literals, so changing
 * one path does not change its twins; each one must be edited.
 */
package com.dorrorix.pieceful_android.lib.config;

public class Urls {

    /**
     * 发送图片
     */
    public static final String kImageUploadUrl = "images/uploadImageData/";

    /**
     * 发送图片
     */
    public static final String kImageUploadWidthUrl = "images/uploadImageData/%s/";

    /**
     * 1.用户登录
     */
    public static final String kAuthLoginUrl = "auth/login/";
    /**
     * The third-party login paths, like auth/login/ above, have no placeholder and need no format
     * argument.
     */
    public static final String kAuthWeiboLoginUrl = "auth/weibo/";
    public static final String kAuthWechatLoginUrl = "auth/wechat/";
    public static final String kAuthEmailLookUpUrl = "auth/email-lookup/";// 查看当前邮箱账号是否已被占用
    public static final String kAuthRegisterUrl = "auth/register/";
    public static final String kAuthEmailBindUrl = "auth/bind/";// 当前帐号绑定过的第三方账号
    public static final String kAuthRefreshLoginStatusUrl = "auth/refresh-status/";// 刷新用户账号状态

    /**
     * 2.用户个人信息
     */
    public static final String kUserInfoUrl = "user/%s";
    /**
     * The first argument fills the segment after user/; for example, formatting with 42 gives
     * user/42/edit-profile/.
     */
    public static final String kUserEditProfileUrl = "user/%s/edit-profile/"; // 编辑用户信息
    /**
     * Unlike the other user/ templates, this path has no %s, so the id it acts on is not part of
     * the URL.
     */
    public static final String kUserFollowUrl = "user/follow/"; // 关注或者取消关注用户
    // 个人信息：个人获赞数、关注数以及粉丝数信息
    public static final String kUserFavoritesUrl = "user/%s/favorites/";

    /**
     * 3.用户个人资料
     */
    public static final String kUserTripsUrl = "user/%s/trips/"; // 我的背包（草稿和已发布的）
    public static final String kUserBackpacksUrl = "user/%s/backpacks/"; // 用户的背包
    public static final String kUserCardsUrl = "user/%s/cards/"; // 我的卡片
    public static final String kUserBoxesUrl = "user/%s/boxes/"; // 我的搜藏的盒子

    /**
     * 4.用户个人关注和粉丝列表
     */
    public static final String kUserFollowingUrl = "user/%s/following/";
    public static final String kUserFansUrl = "user/%s/fans/";

    /**
     * 5.创建卡片、批量上传卡片
     */
    public static final String kCardCreateUrl = "card/new/"; // 创建单张卡片
    public static final String kCardBatchUrl = "card/batch/"; // 批量上传卡片

    /**
     * 6.卡片信息、卡片关联信息、喜欢卡片、评论卡片
     */
    public static final String kCardUrl = "card/%s/"; // 获取卡片详情、删除卡片
    public static final String kCardEditUrl = "card/%s/edit/"; // 编辑卡片
    public static final String kCardRelatedBoxUrl = "card/%s/related-boxes/"; // 卡片所属的盒子的推荐内容
    public static final String kCardRelatedCardUrl = "card/%s/related-cards/"; // 卡片所属的地点的推荐内容
    public static final String kCardLikeUrl = "card/%s/like/"; // 喜欢卡片接口
    public static final String kCardCommentsUrl = "card/%s/comments/"; // 评论卡片接口

    /**
     * 6.1收藏或取消收藏卡片
     */
    public static final String kCardClipUrl = "card/%s/clip/";
    /**
     * Has no %s, unlike kCardClipUrl just above, so building it needs no card argument.
     */
    public static final String kCardUnclipUrl = "card/unclip/";

    /**
     * 7.搜索DESTINATION、POI、Box、Card
     */
    public static final String kSearchDestinationUrl = "search/destination/";
    public static final String kSearchPoiUrl = "search/poi/";
    public static final String kSearchBoxesUrl = "search/box/";
    public static final String kSearchCardsUrl = "search/card/";
    public static final String kSearchPlaceUrl = "search/place/";

    /**
     * 8.强推卡片、上下国家、显示盒子、推荐目的地
     */
    public static final String kDestinationFeaturedCardsUrl = "destination/%s/featured-cards/"; // 强推卡片
    public static final String kDestinationCountriesUrl = "destination/%s/countries/"; // 显示上层国家列表
    public static final String kDestinationRecommendedCitiesUrl = "destination/%s/recommended-cities/"; // 推荐目的地列表
    public static final String kDestinationUrl = "destination/%s"; // 获取DESTINATION的信息、删除、编辑DESTINATION，通过id来获取DESTINATION信息
    public static final String kDestinationCardsUrl = "destination/%s/cards/"; // 显示目的卡片
    public static final String kDestinationBoxesUrl = "destinations/%s/popular-boxes/"; // 显示DESTINATION下地盒子
    public static final String kDestinationTripsUrl = "destination/%s/popular-trips/"; // 显示关于这个目的地的背包
    public static final String kDestinationBatchUrl = "destination/batch/"; // 批量获取分页的destination信息

    /**
     * 9.创建POI、获取POI所对应的卡片、附近的POI、编辑POI、上传用户创造的POI上的图片、多个POI信息、
     * 获取精选图片
     */
    public static final String kCreatePoiUrl = "poi/create/"; // 创建POI
    public static final String kPoiUrl = "poi/%s/"; // POI信息
    public static final String kPoiCardsUrl = "poi/%s/cards/"; // 显示POI的卡片列表
    public static final String kRecommendPoisUrl = "poi/%s/recommend-pois/"; // 显示该POI的周围POI的列表
    public static final String kEditPoiUrl = "poi/%s/edit-poi/"; // 编辑POI
    public static final String kPoiPhotosUrl = "poi/%s/poi-photos/"; // 上传用户创造的POI上的图片

    /**
     * 10.获取盒子信息、编辑盒子、删除盒子
     */
    public static final String kCreateBoxUrl = "box/new/";
    /**
     * box/new/ and box/collect/ are fixed paths, while kBoxUrl and the box templates after it each
     * need one argument.
     */
    public static final String kCollectBoxUrl = "box/collect/";
    public static final String kBoxUrl = "box/%s/";
    public static final String kEditBoxUrl = "box/%s/edit-info/";
    public static final String kBoxCardsUrl = "box/%s/cards/"; // 显示盒子的卡片列表

    /**
     * 11.更多的发现
     */
    public static final String kExploreCardsUrl = "explore/cards/";
    public static final String kExploreBoxesUrl = "explore/boxes/";

    /**
     * 12. Map Destination(国家级别)、POI信息接口 第三方数据Interface对接接口
     */
    public static final String kMapDestinationsUrl = "map/destinations/";
    public static final String kMapPoiUrl = "map/pois/";

    /**
     * 13. 发送反馈
     */
    public static final String kFeedbackUrl = "feedback/";

    /**
     * 14. 更新背包使用
     */
    public static final String kBackpackUrl = "backpack/%s/content/"; // 获取完整的背包信息
    public static final String kCreateBcakpackUrl = "backpack/new/"; // 创建背包
    public static final String kEditBackpackUrl = "backpack/%s/edit-info/"; // 编辑背包信息
    /**
     * This is the same string as kBackpackEditAgenda. kBackpackAgendaOfDestination, on the next
     * line, extends it with a second %s.
     */
    public static final String kBackpackWholeAgenda = "backpack/%s/agenda/";// 整个背包
    public static final String kBackpackAgendaOfDestination = "backpack/%s/agenda/%s/";// 某一目的地下的Agenda
    /**
     * kBackpackAgendaOfOneDay, kBackpackDeleteAgendaOfOneDay and kBackpackEditAgendaOfOneDay are
     * three identical templates. Each takes the backpack argument first and the day argument
     * second.
     */
    public static final String kBackpackAgendaOfOneDay = "backpack/%s/agenda-day/%s/";// 某一ID中第几天的Agenda操作
    public static final String kBackpackDeleteAgendaOfOneDay = "backpack/%s/agenda-day/%s/"; // 某一ID中第几天的Agenda操作
    public static final String kBackpackEditAgendaOfOneDay = "backpack/%s/agenda-day/%s/"; // 某一ID中第几天的编辑Agenda操作
    public static final String kBackpackEditAgenda = "backpack/%s/agenda/"; // 带有目的的PlaceIDs的编辑Agenda操作
    /**
     * The fixed add-day segment follows agenda/, so only one argument is used.
     */
    public static final String kBackpackAddADayAfterAgenda = "backpack/%s/agenda/add-day/"; // 在Agenda后添加一天
    public static final String kBackpackSampleUrl = "backpack/sample/"; // 示例背包
    public static final String kSaveBackpackDraftUrl = "backpack/%s/save-draft/"; // 保存背包草稿
    public static final String kSaveBackpackUrl = "backpack/%s/save-content/";// 保存(发布)背包信息
    public static final String kBackpackRouteUrl = "backpack/%s/route/";// 获取背包的路由信息
    public static final String kBackpackNewStay = "backpack/%s/new-stay/";// 添加新住处
    /**
     * kBackpackTheStay, kBackpackDeleteTheStay and kBackpackEditTheStay are the same string. The
     * first argument fills the backpack segment and the second picks the stay, as in
     * backpack/5/stay/2/.
     */
    public static final String kBackpackTheStay = "backpack/%s/stay/%s/";// 获取、删除、更改住处信息
    /**
     * The argument order differs from kBackpackTheStay: the backpack comes first, then the
     * destination segment, and stay/ comes last.
     */
    public static final String kBackpackTheStayOfDestination = "backpack/%s/destination/%s/stay/";// 通过ID获取住处信息
    public static final String kBackpackNewTransit = "backpack/%s/new-transit/";// 添加新交通
    /**
     * This is the same string as kBackpackDeleteTheTransit and kBackpackEditTheTransit. All three
     * need two arguments and must be changed together.
     */
    public static final String kBackpackTheTransit = "backpack/%s/transit/%s/";// 获取、删除、更改交通信息
    public static final String kBackpackTheTransitOfDestination = "backpack/%s/destination/%s/transit/";// 通过ID获取交通信息
    public static final String kBackpackThePlacesOfDestination = "backpack/%s/destination/%s/places/";// 通过ID获取Stay与Transit
    public static final String kBackpackNewMemo = "backpack/%s/new-memo/"; // 添加新的Memo
    /**
     * kBackpackRefreshTheMemo, kBackpackTheMemo and kBackpackDeleteTheMemo share
     * backpack/%s/memo/%s/, and each needs two arguments.
     */
    public static final String kBackpackRefreshTheMemo = "backpack/%s/memo/%s/"; // 更新ID中的第N个Memo
    public static final String kBackpackTheMemo = "backpack/%s/memo/%s/"; // 获取ID中的第N个Memo对象
    /**
     * This template has only one %s, unlike kBackpackDeleteTheMemo, so the memo being removed is
     * not named in this path.
     */
    public static final String kBackpackDeleteMemo = "backpack/%s/delete-memo/"; // 删除Memo
    public static final String kBackpackDeleteTheMemo = "backpack/%s/memo/%s/"; // 删除ID中的第N个Memo对象
    /**
     * This is kBackpackTheStay without its last segment; for example, backpack/5/stay/ against
     * backpack/5/stay/2/.
     */
    public static final String kBackpackAllStay = "backpack/%s/stay/"; // 获取背包中的所有Stay数据
    public static final String kBackpackDeleteTheStay = "backpack/%s/stay/%s/"; // 删除ID中编号为N的Stay数据
    /**
     * Lists all transits, in the same way kBackpackAllStay lists all stays. The per-item transit
     * templates add a second segment.
     */
    public static final String kBackpackAllTransit = "backpack/%s/transit/"; // 获取背包中的所有Transit数据
    public static final String kBackpackDeleteTheTransit = "backpack/%s/transit/%s/"; // 删除ID中编号为N的Transit数据
    public static final String kBackpackMemosUrl = "backpack/%s/memos/"; // 备忘录
    public static final String kBackpackDetailUrl = "backpack/%s/content-details/"; // 完整的背包具体信息
    public static final String kBackpackInformation = "backpack/%s/info/"; // 背包信息
    public static final String kBackpackDraftUrl = "backpack/%s/draft/"; // 草稿背包信息
    public static final String kBackpackDownloadFull = "backpack/%s/full/"; // 完整的背包下载
    public static final String kBackpackScheduleUrl = "backpack/%s/schedule/"; // 背包详情/目的地下获取行程数据，包括transit/stay/订单显示
    public static final String kBackpackEditTheTransit = "backpack/%s/transit/%s/"; // 编辑ID中序号为N的Transit
    public static final String kBackpackEditTheStay = "backpack/%s/stay/%s/"; // 编辑ID中序号为N的Stay

    /**
     * 15. 更新POI卡片使用
     */
    public static final String kTripUrl = "trip/%s/"; // 获取自增Trip基本信息、编辑、删除
    public static final String kTripReleaseUrl = "trip/%s/release/"; // 发布Trip接口
    /**
     * If the second argument were the text batch, this would give the same path as
     * kTripDayBatchUrl, for example trip/7/day/batch/.
     */
    public static final String kTripDayUrl = "trip/%s/day/%s/"; // 获取、编辑自增Trip中某一天的信息
    public static final String kTripDayBatchUrl = "trip/%s/day/batch/"; // 批量通过需要的ids获取自增Trip中某一天的信息等
    /**
     * Has the same two-argument shape as kTripDayUrl; only the day-by-index segment name differs.
     */
    public static final String kTripDayByIndexUrl = "trip/%s/day-by-index/%s/"; // 获取trip下某天的用户路径
    public static final String kTripTransitUrl = "trip/%s/transit/%s/"; // 编辑自增Trip添加的Transit信息，删除Transit
    /**
     * A second argument of batch passed to kTripTransitUrl would produce this same path.
     */
    public static final String kTripTransitBatchUrl = "trip/%s/transit/batch/"; // 批量添加的Transit信息
    public static final String kTripPoiUrl = "trip/%s/poi/%s/"; // 获取或者编辑自增Trip中自已添加的POI
    /**
     * Passing batch as the second argument to kTripPoiUrl would produce this same path.
     */
    public static final String kTripPoiBatchUrl = "trip/%s/poi/batch/"; // 批量添加自增Trip中自己添加的POI
}
