package com.syvano.shoppingguide.page.index.category.bean;

import com.syvano.shoppingguide.network.BaseResult;

import java.util.List;

/**
 * Server result whose data is the list of level-1 categories.
 */
public class ResponseCategoryProNew extends BaseResult<List<CategoryLevel1>> {
}
