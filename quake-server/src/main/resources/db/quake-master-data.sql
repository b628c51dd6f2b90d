-- quake reference data (data source master): the rule-check dimensions an organ's audit settings are built from
-- (RuleCheckConfigServiceImpl.initRuleCheckConfig). Codes are the rule sources, rule item types and management
-- rule types the audit filters on; re-applied at every start without duplicating rows.
INSERT IGNORE INTO `engine_config_rule_check_config_dic` (`id`, `code`, `name`, `dic_type`) VALUES
(1, 'platform', '通用规则', 'DRUGCHECK'),
(2, 'org', '自定义规则', 'DRUGCHECK'),
(3, 'department', '科室规则', 'DRUGCHECK'),
(4, 'diagnosis', '适应症', 'CPDORWDCHECK'),
(5, 'dosage', '剂量范围', 'CPDORWDCHECK'),
(6, 'frequencyrule', '频次', 'CPDORWDCHECK'),
(7, 'extremedoserule', '极量', 'CPDORWDCHECK'),
(8, 'route', '给药途径', 'CPDORWDCHECK'),
(9, 'treatment', '用药疗程', 'CPDORWDCHECK'),
(10, 'contraindication', '禁忌症', 'CPDORWDCHECK'),
(11, 'age', '年龄', 'CPDORWDCHECK'),
(12, 'gender', '性别', 'CPDORWDCHECK'),
(13, 'allergy', '过敏', 'CPDORWDCHECK'),
(14, 'humanclassify', '人群', 'CPDORWDCHECK'),
(15, 'ddi', '相互作用', 'CPDORWDCHECK'),
(16, 'duplicatetherapy', '重复用药', 'CPDORWDCHECK'),
(17, 'compatibilityconc', '配伍浓度', 'CPDORWDCHECK'),
(18, 'instillationspeed', '注射速度', 'CPDORWDCHECK'),
(19, 'DRUGQUANTITYLIMIT', '用量管理', 'MANAGEMENTCHECK'),
(20, 'DRUGAMOUNTLIMIT', '金额管理', 'MANAGEMENTCHECK'),
(21, 'DRUGKINDLIMIT', '用药管理', 'MANAGEMENTCHECK'),
(22, 'DRUGDURATIONLIMIT', '用药时长', 'MANAGEMENTCHECK'),
(23, 'DRUGTAKINGADVANCELIMIT', '提前拿药', 'MANAGEMENTCHECK'),
(24, 'UNION', '联合审方', 'UNION'),
(25, 'UNION24RANGE', '24小时内处方', 'UNIONRANGE'),
(26, 'UNIONUNFINISHRANGE', '历史用药疗程', 'UNIONRANGE'),
(27, 'ddi', '相互作用', 'UNIONCHECK'),
(28, 'duplicatetherapy', '重复用药', 'UNIONCHECK');

-- The two whole-prescription TCM system rules the WHOLE_DOSAGE executor checks (codes ds-18 and ds-300g, rule type 13;
-- expressions and messages from TcmSystemRuleTypeEnum). /tcm/rule/system/modify only edits them.
INSERT IGNORE INTO `tcm_system_rule_config` (`id`, `code`, `name`, `rule_status`) VALUES
(1, 'ds-18', '单张处方中药饮片不得超过18味', 4),
(2, 'ds-300g', '单张处方总量不得超过300g', 4);
INSERT IGNORE INTO `tcm_rule_condition_group` (`id`, `rule_config_id`, `rule_config_type`, `group_name`, `condition_operator`) VALUES
(1, 1, 2, '单张处方中药饮片不得超过18味', ''),
(2, 2, 2, '单张处方总量不得超过300g', '');
INSERT IGNORE INTO `tcm_rule_condition` (`id`, `group_rule_condition_id`, `rule_type`, `rule_from`, `warn_level`, `warn_msg`,
  `default_warn_msg`, `condition_json_value`, `rule_expression`, `use_expression`, `zf_rule`) VALUES
(1, 1, 13, 1, 'R', '', '单张处方中药饮片不得超过18味', '{"leftCode":"totalSkus","leftName":"处方用药数量","conditionCode":">","rightValues":[18]}', 'totalSkus>18', 1, 0),
(2, 2, 13, 1, 'R', '', '单张处方总量不得超过300g', '{"leftCode":"totalSkuWeight","leftName":"处方单剂总量","conditionCode":">","rightValues":[300],"rightValueUnit":"g"}', 'totalSkuWeight>300', 1, 0);
