package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

/**
 * The interface has no methods, so this body stays empty.
 */
class MyViewModel$3 implements MyRepo.OnInsertWIFIListener {}
