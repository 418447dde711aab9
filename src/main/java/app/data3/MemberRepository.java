/*
 * Declares member lookups by member ID, emitting either the member data or a password check result
 * through a Single.
 */
package app.data3;

import app.data.ItemResult;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public interface MemberRepository extends Disposable {

    // 获取会员信息/用户数据文件
    Single<ItemResult> getMemberInfo(String memberId);

    // 会员资格检查
    Single<Boolean> verifyPassword(String memberId, String memberPass);
}
