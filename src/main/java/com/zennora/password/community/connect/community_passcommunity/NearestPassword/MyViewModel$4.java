package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

/**
 * Nothing to override: OnInsertWIFIListener declares no methods.
 */
class MyViewModel$4 implements MyRepo.OnInsertWIFIListener {}
