package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

/**
 * Empty because OnInsertWIFIListener declares no methods at all.
 */
class MyViewModel$5 implements MyRepo.OnInsertWIFIListener {}
